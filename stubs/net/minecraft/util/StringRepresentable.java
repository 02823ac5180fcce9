// Stand-in for net.minecraft.util.StringRepresentable: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.util;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

public interface StringRepresentable {
    /** getSerializedName */
    String m_7912_();

    /** fromEnum: a codec that maps each constant to and from its serialized name */
    static <E extends Enum<E> & StringRepresentable> EnumCodec<E> m_216439_(Supplier<E[]> values) {
        return new EnumCodec<>(values.get());
    }

    public static class EnumCodec<E extends Enum<E>> {
        private final Map<String, E> byName = new LinkedHashMap<>();

        public EnumCodec(E[] values) {
            for (E e : values) {
                this.byName.put(nameOf(e), e);
            }
        }

        private static String nameOf(Enum<?> e) {
            return e instanceof StringRepresentable s ? s.m_7912_() : e.name().toLowerCase(Locale.ROOT);
        }
    }
}
