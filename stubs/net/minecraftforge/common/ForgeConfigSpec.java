// Stand-in for net.minecraftforge.common.ForgeConfigSpec: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.common;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlParser;

/** A config layout built by Builder; its values are read from a TOML file (or take their defaults) when loaded. */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
        for (ConfigValue<?> value : this.values) {
            value.spec = this;
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * This stub returns a flat list in definition order, where Forge returns a nested config keyed
     * by path.
     */
    public List<ConfigValue<?>> getValues() {
        return values;
    }

    /** Takes every value from the config (a missing, mistyped or out-of-range entry takes its default); null means all defaults. */
    public void acceptConfig(UnmodifiableConfig config) {
        for (ConfigValue<?> value : values) {
            Object raw = config == null ? null : config.get(value.getPath());
            value.accept(raw);
        }
        loaded = true;
    }

    /** Reads the TOML file into the values; an absent file leaves every value at its default. */
    public void load(Path tomlFile) {
        if (!Files.exists(tomlFile)) {
            acceptConfig(null);
            return;
        }
        try (Reader reader = Files.newBufferedReader(tomlFile)) {
            acceptConfig(new TomlParser().parse(reader));
        } catch (IOException e) {
            throw new UncheckedIOException("Failed to read config " + tomlFile, e);
        }
    }

    /** Collects comments, paths and defaults, then builds the spec. */
    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> currentPath = new ArrayList<>();
        private String comment = "";

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String path) {
            currentPath.addAll(split(path));
            return this;
        }

        public Builder push(List<String> path) {
            currentPath.addAll(path);
            return this;
        }

        public Builder pop() {
            return pop(1);
        }

        public Builder pop(int count) {
            if (count > currentPath.size()) {
                throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + currentPath);
            }
            for (int i = 0; i < count; i++) {
                currentPath.remove(currentPath.size() - 1);
            }
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(new ConfigValue<>(fullPath(path), defaultValue, comment));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(path), defaultValue, comment));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(fullPath(path), defaultValue, comment, min, max));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(fullPath(path), defaultValue, comment, min, max));
        }

        public ForgeConfigSpec build() {
            if (!currentPath.isEmpty()) {
                throw new IllegalStateException("Config path not popped back to the root: " + currentPath);
            }
            return new ForgeConfigSpec(values);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            for (ConfigValue<?> other : values) {
                if (other.getPath().equals(value.getPath())) {
                    throw new IllegalArgumentException("Config value defined twice: " + value.getPath());
                }
            }
            values.add(value);
            comment = "";
            return value;
        }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(split(path));
            return Collections.unmodifiableList(full);
        }

        private static List<String> split(String path) {
            return Arrays.asList(path.split("\\."));
        }
    }

    /** One entry: its path, comment and default, and the value taken at load. */
    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        /**
         * Kept but never written anywhere, since this stub does not save the file.
         */
        private final String comment;
        private ForgeConfigSpec spec;
        private T value;

        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        public List<String> getPath() {
            return path;
        }

        @Override
        public T get() {
            if (spec == null || !spec.isLoaded()) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
            }
            return value;
        }

        void accept(Object raw) {
            T converted = raw == null ? null : convert(raw);
            value = converted == null ? defaultValue : converted;
        }

        /** The raw file value as this entry's type, or null when it does not fit. */
        @SuppressWarnings("unchecked")
        protected T convert(Object raw) {
            return defaultValue.getClass().isInstance(raw) ? (T) raw : null;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment);
        }

        @Override
        protected Boolean convert(Object raw) {
            return raw instanceof Boolean b ? b : null;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(List<String> path, int defaultValue, String comment, int min, int max) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        protected Integer convert(Object raw) {
            if (raw instanceof Integer || raw instanceof Long || raw instanceof Short || raw instanceof Byte) {
                long v = ((Number) raw).longValue();
                return v >= min && v <= max ? (int) v : null;
            }
            return null;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min;
        private final double max;

        DoubleValue(List<String> path, double defaultValue, String comment, double min, double max) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        protected Double convert(Object raw) {
            if (raw instanceof Number n) {
                double v = n.doubleValue();
                return v >= min && v <= max ? v : null;
            }
            return null;
        }
    }
}
