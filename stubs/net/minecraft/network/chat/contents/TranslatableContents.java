// Stand-in for net.minecraft.network.chat.contents.TranslatableContents: a translation key with arguments, resolved against the en_us language files on the classpath.
package net.minecraft.network.chat.contents;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.network.chat.Component;

public class TranslatableContents {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");
    private static volatile Map<String, String> language;
    private final String key;
    private final String fallback;
    private final Object[] args;

    public TranslatableContents(String key, String fallback, Object[] args) {
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    /** The translated text with the arguments filled in; the key itself (or the fallback) when no language file has it. */
    public String resolve() {
        // Keys are looked up in the en_us files found on the classpath, whereas the game's
        // TranslatableContents uses the currently selected language.
        String pattern = language().get(this.key);
        if (pattern == null) {
            pattern = this.fallback != null ? this.fallback : this.key;
        }
        StringBuilder sb = new StringBuilder();
        Matcher m = FORMAT.matcher(pattern);
        int last = 0;
        int next = 0;
        while (m.find()) {
            sb.append(pattern, last, m.start());
            last = m.end();
            if ("%".equals(m.group(2))) {
                sb.append('%');
                continue;
            }
            // Any letter is handled like %s here and an out-of-range index just drops the
            // placeholder, while the game accepts only %s and %% and shows the whole pattern
            // unformatted on any other letter or a bad index.
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            if (index >= 0 && index < this.args.length) {
                Object arg = this.args[index];
                sb.append(arg instanceof Component c ? c.getString() : String.valueOf(arg));
            }
        }
        sb.append(pattern.substring(last));
        return sb.toString();
    }

    /** The merged en_us translations of every assets/NAMESPACE/lang/en_us.json on the classpath, read once. */
    private static Map<String, String> language() {
        Map<String, String> table = language;
        if (table == null) {
            synchronized (TranslatableContents.class) {
                if (language == null) {
                    language = loadLanguage();
                }
                table = language;
            }
        }
        return table;
    }

    private static Map<String, String> loadLanguage() {
        Map<String, String> table = new HashMap<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = TranslatableContents.class.getClassLoader();
        }
        try {
            for (String namespace : namespaces(loader)) {
                Enumeration<URL> files = loader.getResources("assets/" + namespace + "/lang/en_us.json");
                while (files.hasMoreElements()) {
                    try (InputStream in = files.nextElement().openStream()) {
                        JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                            table.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Collections.unmodifiableMap(table);
    }

    private static List<String> namespaces(ClassLoader loader) throws IOException {
        List<String> found = new ArrayList<>();
        Enumeration<URL> roots = loader.getResources("assets");
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                try (Stream<Path> dirs = Files.list(Paths.get(root.toURI()))) {
                    dirs.filter(Files::isDirectory).forEach(p -> found.add(p.getFileName().toString()));
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
            } else if ("jar".equals(root.getProtocol())) {
                URLConnection conn = root.openConnection();
                if (conn instanceof JarURLConnection jar) {
                    JarFile file = jar.getJarFile();
                    for (Enumeration<JarEntry> it = file.entries(); it.hasMoreElements(); ) {
                        String name = it.nextElement().getName();
                        if (name.startsWith("assets/") && name.endsWith("/lang/en_us.json")) {
                            found.add(name.substring("assets/".length(), name.indexOf('/', "assets/".length())));
                        }
                    }
                }
            }
        }
        return found.stream().distinct().toList();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TranslatableContents t && t.key.equals(this.key) && java.util.Objects.equals(t.fallback, this.fallback)
                && Arrays.equals(t.args, this.args);
    }

    @Override
    public int hashCode() {
        return 31 * this.key.hashCode() + Arrays.hashCode(this.args);
    }

    @Override
    public String toString() {
        return "translation{key='" + this.key + "', args=" + Arrays.toString(this.args) + "}";
    }
}
