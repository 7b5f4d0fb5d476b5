// Stands in for the native enum names in JSON: camel case ("frontAndBack", "td1") for the Java
// constant (FRONT_AND_BACK, TD1).
package standin.id;

import java.util.Locale;

public final class EnumNames {
    private EnumNames() {
    }

    public static <E extends Enum<E>> E fromJson(Class<E> type, String name) {
        String constant = name.trim().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase(Locale.ROOT);
        try {
            return Enum.valueOf(type, constant);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Unknown " + type.getSimpleName() + " \"" + name + "\"", e);
        }
    }

    public static String toJson(Enum<?> value) {
        StringBuilder out = new StringBuilder();
        for (String word : value.name().toLowerCase(Locale.ROOT).split("_")) {
            out.append(out.length() == 0 || word.isEmpty() ? word
                    : Character.toUpperCase(word.charAt(0)) + word.substring(1));
        }
        return out.toString();
    }
}
