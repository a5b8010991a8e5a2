package com.bykv.vk.openvk.preload.reflect;

import strings.StringDecoder;

import com.bykv.vk.openvk.preload.serialize.internal.Preconditions;
import com.bykv.vk.openvk.preload.serialize.internal.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {

    public final Type type;
    public final Class<? super T> rawType;
    public final int hash;

    public TypeToken() {
        Type superClassType = getClass().getGenericSuperclass();
        if (!(superClassType instanceof Class)) {
            Type type = ((ParameterizedType) superClassType).getActualTypeArguments()[0];
            this.type = Types.canonicalize(type);
            this.rawType = (Class<? super T>) Types.getRawType(this.type);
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
        return (obj instanceof TypeToken) && Types.typesEqual(type, ((TypeToken<?>) obj).type);
    }

    @Override
    public final String toString() {
        return Types.typeToString(type);
    }

    private TypeToken(Type type) {
        this.type = Types.canonicalize(Preconditions.checkNotNull(type));
        this.rawType = (Class<? super T>) Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

}
