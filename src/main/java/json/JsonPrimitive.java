/*
 * Holds one JSON scalar, a string, number or boolean, and compares by JSON value rather than Java
 * type. setValue stores a Character as a one-letter String and checks that any other value is a
 * Number, a String or a wrapper type. equals treats two integral numbers as long values, so
 * Integer 5 equals Long 5, and compares other numeric pairs as doubles. getAsNumber wraps a string
 * value in LazilyParsedNumber.
 */
package json;

import internal.LazilyParsedNumber;

import app.runtime.KotlinUtilsKt;

import java.math.BigInteger;

public final class JsonPrimitive extends JsonElement {
    /**
     * Matched with isAssignableFrom against a value's runtime class. Stored values are always
     * boxed objects, so only the wrapper entries can match.
     */
    public static final Class<?>[] PRIMITIVE_TYPES = {
            Integer.TYPE, Long.TYPE, Short.TYPE, Float.TYPE, Double.TYPE, Byte.TYPE, Boolean.TYPE,
            Character.TYPE, Integer.class, Long.class, Short.class, Float.class, Double.class, Byte.class, Boolean.class, Character.class};
    public Object value;

    public JsonPrimitive(Boolean bool) {
        setValue(bool);
    }

    public JsonPrimitive(Number number) {
        setValue(number);
    }

    public JsonPrimitive(String string) {
        setValue(string);
    }

    /**
     * Turning a Character into a String makes the char 'a' equal to the string "a". For other
     * types, the condition given to checkArgument is false unless the value is a Number, a String
     * or a wrapper.
     */
    public void setValue(Object primitive) {
        if (primitive instanceof Character) {
            char c = ((Character) primitive).charValue();
            value = String.valueOf(c);
        } else {
            KotlinUtilsKt.checkArgument(primitive instanceof Number || isPrimitiveOrString(primitive));
            value = primitive;
        }

    }

    private static boolean isPrimitiveOrString(Object target) {
        if(target instanceof  String) {
            return true;
        }
        // A null value reaches this line and throws NullPointerException.
        Class<?> classOfPrimitive = target.getClass();
        for(Class<?> standardPrimitive : PRIMITIVE_TYPES) {
            if(standardPrimitive.isAssignableFrom(classOfPrimitive)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BigInteger, Long, Integer, Short and Byte count as integral. BigDecimal, Double, Float
     * and LazilyParsedNumber do not.
     */
    public static boolean isIntegral(JsonPrimitive primitive) {
        if(primitive.value instanceof  Number) {
            Number number = (Number) primitive.value;
            return number instanceof  BigInteger || number instanceof  Long || number instanceof  Integer
                    || number instanceof  Short || number instanceof  Byte;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        JsonPrimitive other = (JsonPrimitive) obj;
        if (value == null) {
            return other.value == null;
        }
        // Integral pairs compare as long, so Integer 5 equals Long 5. A BigInteger outside the
        // long range is cut to its low 64 bits by longValue before comparing.
        if (isIntegral(this) && isIntegral(other)) {
            return getAsNumber().longValue() == other.getAsNumber().longValue();
        }
        // Other numeric pairs compare as doubles, so Integer 1 equals Double 1.0. NaN is made
        // equal to NaN, which == alone would not do.
        if (value instanceof Number && other.value instanceof Number) {
            double a = getAsNumber().doubleValue();
            double b = other.getAsNumber().doubleValue();
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        // Strings and booleans fall back to Java equals, so the string "1" does not equal the
        // number 1.
        return value.equals(other.value);
    }

    public boolean getAsBoolean() {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Non-Boolean values go through their string form, where only "true" in any letter case
        // gives true. So the string "TRUE" is true, and the number 1 is false.
        return Boolean.parseBoolean(getAsString());
    }

    public Number getAsNumber() {
        // Any other value is cast to Number, so a Boolean value throws ClassCastException.
        return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }
        // Integral values fold their long's high 32 bits into the low ones, so 1 hashes to 1.
        // Other numbers fold the bit pattern of their double.
        if (isIntegral(this)) {
            long value = getAsNumber().longValue();
            return (int) (value ^ (value >>> 32));
        }
        if (value instanceof Number) {
            long value = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (value ^ (value >>> 32));
        }
        return value.hashCode();
    }

    public String getAsString() {
        if (value instanceof Number) {
            // A non-string number is returned as itself, so Integer 3 gives "3" and Double 3.0
            // gives "3.0".
            return getAsNumber().toString();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        }
        return (String) value;
    }
}
