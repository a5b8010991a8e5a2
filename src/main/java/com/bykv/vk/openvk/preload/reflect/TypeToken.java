/*
 * Captures a generic Type at runtime with its raw class and a cached hash, using Gson's internal
 * helpers to canonicalize, compare and print it; two tokens are equal when their types are equal.
 */
package com.bykv.vk.openvk.preload.reflect;

import strings.StringDecoder;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {

    public final Type type;
    public final Class<? super T> rawType;
    public final int hash;

    public TypeToken() {
        // Works only through a subclass that fixes T, such as an anonymous class; otherwise the
        // generic superclass is a plain Class and construction throws.
        Type superClassType = getClass().getGenericSuperclass();
        if (!(superClassType instanceof Class)) {
            Type type = ((ParameterizedType) superClassType).getActualTypeArguments()[0];
            this.type = $Gson$Types.canonicalize(type);
            this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
            this.hash = this.type.hashCode();
        } else {
            throw new RuntimeException(StringDecoder.decode(""));
        }
    }

    public static <T> TypeToken<T> fromClass(Class<T> clazz) {
        return new TypeToken<>(clazz);
    }

    public static TypeToken<?> fromType(Type type) {
        return new TypeToken<>(type);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TypeToken) && $Gson$Types.equals(type, ((TypeToken<?>) obj).type);
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }

    private TypeToken(Type type) {
        // fromClass and fromType come through here, and checkNotNull rejects a null type.
        this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

}
