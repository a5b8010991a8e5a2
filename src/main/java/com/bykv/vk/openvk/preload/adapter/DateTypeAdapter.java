/*
 * Gson TypeAdapter that writes dates as text and reads them back into java.util.Date,
 * java.sql.Date or Timestamp. Each constructor fills an ordered list of DateFormat instances.
 * write always formats with the first entry, while read tries each entry in list order and falls
 * back to Gson's ISO 8601 parser before failing. All calls on one adapter share the list and lock
 * on it, because DateFormat instances keep mutable state.
 */
package com.bykv.vk.openvk.preload.adapter;

import strings.StringDecoder;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.JavaVersion;
import com.google.gson.internal.PreJava9DateFormatProvider;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class DateTypeAdapter extends TypeAdapter<Date> {
   /**
    * Index 0 is always the US-locale format, which fixes what write produces; later entries only
    * widen what read accepts.
    */
   private final List<DateFormat> dateFormats = new ArrayList();
   private final Class<? extends Date> dateType;

   public DateTypeAdapter(Class<? extends Date> type, String pattern) {
      this.dateType = validateType(type);
      Locale locale = Locale.US;
      this.dateFormats.add(new SimpleDateFormat(pattern, locale));
      // A second format in the default locale is added only when that locale differs from US, so
      // text in the device locale also parses.
      if (!Locale.getDefault().equals(locale)) {
         this.dateFormats.add(new SimpleDateFormat(pattern));
      }

   }

   @Override
   public void write(JsonWriter writer, Date date) throws IOException {
      if (date == null) {
         writer.nullValue();
      } else {
         synchronized(this.dateFormats) {
            writer.value(this.dateFormats.get(0).format(date));
         }
      }

   }

   @Override
   public String toString() {
      // Describes the adapter by its first format: the pattern for a SimpleDateFormat, otherwise
      // the class name, placed between a decoded prefix and ')'.
      DateFormat format = this.dateFormats.get(0);
      StringBuilder builder;
      if (format instanceof SimpleDateFormat) {
         builder = new StringBuilder(StringDecoder.decode(""));
         builder.append(((SimpleDateFormat)format).toPattern());
         builder.append(')');
         return builder.toString();
      } else {
         builder = new StringBuilder(StringDecoder.decode(""));
         builder.append(format.getClass().getSimpleName());
         builder.append(')');
         return builder.toString();
      }
   }

   public DateTypeAdapter(Class<? extends Date> type, int dateStyle, int timeStyle) {
      this.dateType = validateType(type);
      Locale locale = Locale.US;
      this.dateFormats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale));
      if (!Locale.getDefault().equals(locale)) {
         this.dateFormats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
      }

      // On runtimes before Java 9, a US format from PreJava9DateFormatProvider is appended as
      // another parse candidate. This constructor therefore yields two or three formats, while the
      // pattern constructor yields one or two.
      if (!JavaVersion.isJava9OrLater()) {
         this.dateFormats.add(PreJava9DateFormatProvider.getUSDateTimeFormat(dateStyle, timeStyle));
      }

   }

   private static Class<? extends Date> validateType(Class<? extends Date> type) {
      // Only these three classes are accepted; any other Date subclass fails at construction,
      // which ensures one of the branches in read always matches.
      if (type != Date.class && type != java.sql.Date.class && type != Timestamp.class) {
         StringBuilder message = new StringBuilder(StringDecoder.decode(""));
         message.append(Date.class);
         message.append(StringDecoder.decode(""));
         message.append(Timestamp.class);
         message.append(StringDecoder.decode(""));
         message.append(java.sql.Date.class);
         message.append(StringDecoder.decode(""));
         message.append(type);
         throw new IllegalArgumentException(message.toString());
      } else {
         return type;
      }
   }

   private Date parseDate(String text) {
      synchronized(this.dateFormats) {
         Iterator<DateFormat> iterator = this.dateFormats.iterator();

         while(true) {
            // Formats are tried in list order and the first that parses wins; a ParseException
            // just moves on to the next. DateFormat.parse(String) may stop before the end of the
            // text, so trailing characters do not cause rejection.
            if (iterator.hasNext()) {
               DateFormat format = iterator.next();

               Date date;
               try {
                  date = format.parse(text);
               } catch (ParseException e) {
                  continue;
               }

               return date;
            }

            // none of the formats matched, fall back to the generic parser
            Date parsed;
            try {
               // Reached only after every format has failed; if the ISO 8601 parser fails too, the
               // text and cause are wrapped in a JsonParseException.
               parsed = ISO8601Utils.parse(text, new ParsePosition(0));
            } catch (ParseException e) {
               throw new JsonParseException(text, e);
            }

            return parsed;
         }
      }
   }

   @Override
   public Date read(JsonReader reader) throws IOException {
      // A JSON null yields null. Otherwise the parsed Date's millisecond value is copied into the
      // type chosen at construction; for example, with Timestamp.class the text becomes a new
      // Timestamp with the same time.
      if (reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         return null;
      } else {
         Date date = this.parseDate(reader.nextString());
         Class type = this.dateType;
         if (type == Date.class) {
            return date;
         } else if (type == Timestamp.class) {
            return new Timestamp(date.getTime());
         } else if (type == java.sql.Date.class) {
            return new java.sql.Date(date.getTime());
         } else {
            // Unreachable for adapters built by these constructors, since validateType admits only
            // the three handled classes.
            throw new AssertionError();
         }
      }
   }
}
