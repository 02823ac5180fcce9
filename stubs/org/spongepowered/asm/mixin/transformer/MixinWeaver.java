// Stand-in for Mixin's class transformer (org.spongepowered.asm.mixin.transformer): a small ASM weaver that the build
// runs on target/classes after compiling. It merges each listed mixin's @Inject handlers into their target classes.
package org.spongepowered.asm.mixin.transformer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Weaves once, at build time, by rewriting the class files in the classes folder, unlike Mixin,
 * which transforms each target class as it is loaded at run time.
 */
public class MixinWeaver {
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final String SHADOW = "Lorg/spongepowered/asm/mixin/Shadow;";
    private static final String INJECT = "Lorg/spongepowered/asm/mixin/injection/Inject;";
    private static final String CI = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";
    private static final String CIR = "org/spongepowered/asm/mixin/injection/callback/CallbackInfoReturnable";

    private final Path classes;
    private final ClassLoader loader;
    private final Map<String, ClassNode> targets = new HashMap<>();

    public MixinWeaver(Path classes) throws IOException {
        this.classes = classes;
        this.loader = new URLClassLoader(new URL[]{classes.toUri().toURL()}, MixinWeaver.class.getClassLoader());
    }

    /** Usage: MixinWeaver CLASSES_DIR — weaves every mixin config that META-INF/mods.toml names. */
    public static void main(String[] args) throws IOException {
        Path dir = Paths.get(args.length > 0 ? args[0] : "target/classes");
        MixinWeaver weaver = new MixinWeaver(dir);
        for (String line : Files.readAllLines(dir.resolve("META-INF/mods.toml"))) {
            String trimmed = line.replace(" ", "");
            if (trimmed.startsWith("config=")) {
                weaver.weaveConfig(trimmed.substring(7).replace("\"", ""));
            }
        }
        weaver.write();
    }

    public void weaveConfig(String configName) throws IOException {
        JsonObject config = read(configName);
        String pkg = config.get("package").getAsString().replace('.', '/');
        JsonObject refmap = config.has("refmap") ? read(config.get("refmap").getAsString()).getAsJsonObject("mappings") : new JsonObject();
        List<String> mixins = new ArrayList<>();
        // Only the "mixins" and "client" lists of a config are read; a "server" list, which Mixin
        // also applies, is ignored here.
        for (String side : new String[]{"mixins", "client"}) {
            if (config.has(side)) {
                config.getAsJsonArray(side).forEach(e -> mixins.add(pkg + "/" + e.getAsString().replace('.', '/')));
            }
        }
        for (String mixin : mixins) {
            ClassNode node = load(mixin);
            JsonObject map = refmap.has(mixin) ? refmap.getAsJsonObject(mixin) : new JsonObject();
            AnnotationNode annotation = annotation(node.invisibleAnnotations, MIXIN);
            // Targets come only from the class literals in the @Mixin value, so targets named as
            // strings in its "targets" attribute, which Mixin accepts, are never woven here.
            for (Type target : listValue(annotation != null ? annotation : annotation(node.visibleAnnotations, MIXIN), "value", Type.class)) {
                weave(node, targets.computeIfAbsent(target.getInternalName(), this::loadUnchecked), map);
            }
        }
    }

    private void weave(ClassNode mixin, ClassNode target, JsonObject refmap) {
        String prefix = "handler$" + mixin.name.substring(mixin.name.lastIndexOf('/') + 1) + "$";
        if (target.methods.stream().anyMatch(m -> m.name.startsWith(prefix))) {
            return; // already woven by an earlier build
        }
        for (FieldNode field : mixin.fields) {
            if (annotation(field.invisibleAnnotations, SHADOW) == null && annotation(field.visibleAnnotations, SHADOW) == null) {
                target.fields.add(field);
            }
        }
        for (MethodNode method : mixin.methods) {
            if (method.name.equals("<clinit>")) {
                mergeStaticInit(target, retarget(method, mixin.name, target.name));
            }
        }
        for (MethodNode method : mixin.methods) {
            AnnotationNode inject = annotation(method.invisibleAnnotations, INJECT);
            if (inject == null) {
                inject = annotation(method.visibleAnnotations, INJECT);
            }
            if (inject == null) {
                continue;
            }
            MethodNode handler = retarget(method, mixin.name, target.name);
            handler.name = prefix + method.name;
            handler.access = (handler.access & ~(Opcodes.ACC_PUBLIC | Opcodes.ACC_PROTECTED)) | Opcodes.ACC_PRIVATE;
            handler.invisibleAnnotations = null;
            handler.visibleAnnotations = null;
            target.methods.add(handler);
            boolean cancellable = Boolean.TRUE.equals(value(inject, "cancellable"));
            Object atValue = value(inject, "at");
            AnnotationNode at = (AnnotationNode) (atValue instanceof List<?> list ? list.get(0) : atValue);
            for (String name : listValue(inject, "method", String.class)) {
                String[] member = resolve(refmap, name);
                MethodNode targetMethod = target.methods.stream()
                        .filter(m -> m.name.equals(member[0]) && (member[1] == null || m.desc.equals(member[1])))
                        .findFirst().orElseThrow(() -> new IllegalStateException("mixin target " + target.name + "." + name + " not found"));
                inject(target, targetMethod, handler, at, refmap, cancellable);
            }
        }
    }

    private void inject(ClassNode target, MethodNode method, MethodNode handler, AnnotationNode at, JsonObject refmap, boolean cancellable) {
        AbstractInsnNode point = method.instructions.getFirst();
        // Only INVOKE is matched; any other injection point, such as RETURN or TAIL, leaves the
        // point at the method's first instruction and so acts like HEAD, whereas Mixin places
        // RETURN code before every return instruction.
        if ("INVOKE".equals(value(at, "value"))) {
            String[] invoke = resolve(refmap, (String) value(at, "target"));
            Object ordinalValue = value(at, "ordinal");
            // A missing or negative ordinal picks only the first matching call here (for example,
            // -1 becomes 0), unlike Mixin, where the default ordinal of -1 injects before every
            // matching call.
            int ordinal = ordinalValue == null ? 0 : Math.max(0, (Integer) ordinalValue);
            point = null;
            for (AbstractInsnNode insn : method.instructions) {
                if (insn instanceof MethodInsnNode call && call.name.equals(invoke[0]) && call.desc.equals(invoke[1]) && ordinal-- == 0) {
                    point = insn;
                    break;
                }
            }
            if (point == null) {
                throw new IllegalStateException("injection point " + value(at, "target") + " not found in " + target.name + "." + method.name);
            }
        }
        Type returnType = Type.getReturnType(method.desc);
        boolean returns = returnType.getSort() != Type.VOID;
        String info = returns ? CIR : CI;
        int local = method.maxLocals;
        method.maxLocals += 1;
        InsnList code = new InsnList();
        code.add(new TypeInsnNode(Opcodes.NEW, info));
        code.add(new InsnNode(Opcodes.DUP));
        code.add(new LdcInsnNode(method.name));
        code.add(new InsnNode(cancellable ? Opcodes.ICONST_1 : Opcodes.ICONST_0));
        code.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, info, "<init>", "(Ljava/lang/String;Z)V", false));
        code.add(new VarInsnNode(Opcodes.ASTORE, local));
        boolean isStatic = (method.access & Opcodes.ACC_STATIC) != 0;
        int slot = 0;
        if (!isStatic) {
            code.add(new VarInsnNode(Opcodes.ALOAD, 0));
            slot = 1;
        }
        for (Type arg : Type.getArgumentTypes(method.desc)) {
            code.add(new VarInsnNode(arg.getOpcode(Opcodes.ILOAD), slot));
            slot += arg.getSize();
        }
        code.add(new VarInsnNode(Opcodes.ALOAD, local));
        code.add(new MethodInsnNode(isStatic ? Opcodes.INVOKESTATIC : Opcodes.INVOKESPECIAL, target.name, handler.name, handler.desc, false));
        if (cancellable) {
            LabelNode goOn = new LabelNode();
            code.add(new VarInsnNode(Opcodes.ALOAD, local));
            code.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, CI, "isCancelled", "()Z", false));
            code.add(new JumpInsnNode(Opcodes.IFEQ, goOn));
            if (returns) {
                code.add(new VarInsnNode(Opcodes.ALOAD, local));
                code.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, CIR, "getReturnValue", "()Ljava/lang/Object;", false));
                unbox(code, returnType);
            }
            code.add(new InsnNode(returnType.getOpcode(Opcodes.IRETURN)));
            code.add(goOn);
        }
        method.instructions.insertBefore(point, code);
    }

    private static void unbox(InsnList code, Type type) {
        String box = switch (type.getSort()) {
            case Type.BOOLEAN -> "java/lang/Boolean";
            case Type.CHAR -> "java/lang/Character";
            case Type.BYTE, Type.SHORT, Type.INT, Type.LONG, Type.FLOAT, Type.DOUBLE -> "java/lang/Number";
            default -> null;
        };
        if (box == null) {
            code.add(new TypeInsnNode(Opcodes.CHECKCAST, type.getInternalName()));
            return;
        }
        code.add(new TypeInsnNode(Opcodes.CHECKCAST, box));
        String name = type.getClassName() + "Value";
        code.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, box, name, "()" + type.getDescriptor(), false));
    }

    /** A copy of a mixin method whose references to the mixin class point at the target class. */
    private static MethodNode retarget(MethodNode method, String from, String to) {
        MethodNode copy = new MethodNode(method.access, method.name, method.desc, method.signature, method.exceptions.toArray(new String[0]));
        method.accept(copy);
        for (AbstractInsnNode insn : copy.instructions) {
            if (insn instanceof MethodInsnNode call && call.owner.equals(from)) {
                call.owner = to;
            } else if (insn instanceof FieldInsnNode field && field.owner.equals(from)) {
                field.owner = to;
            } else if (insn instanceof TypeInsnNode type && type.desc.equals(from)) {
                type.desc = to;
            }
        }
        copy.localVariables = null;
        return copy;
    }

    private static void mergeStaticInit(ClassNode target, MethodNode init) {
        MethodNode existing = target.methods.stream().filter(m -> m.name.equals("<clinit>")).findFirst().orElse(null);
        if (existing == null) {
            target.methods.add(init);
            return;
        }
        for (AbstractInsnNode insn : init.instructions.toArray()) {
            if (insn.getOpcode() == Opcodes.RETURN) {
                init.instructions.remove(insn);
            }
        }
        existing.instructions.insert(init.instructions);
        existing.maxStack = Math.max(existing.maxStack, init.maxStack);
    }

    /** The refmap turns a Mojang-named member into "name" and "desc" of the SRG-named one. */
    private static String[] resolve(JsonObject refmap, String name) {
        JsonElement mapped = refmap.get(name);
        String member = mapped == null ? name : mapped.getAsString();
        int paren = member.indexOf('(');
        int semi = member.indexOf(';');
        String start = semi >= 0 && semi < (paren < 0 ? member.length() : paren) ? member.substring(semi + 1) : member;
        int open = start.indexOf('(');
        return open < 0 ? new String[]{start, null} : new String[]{start.substring(0, open), start.substring(open)};
    }

    private static AnnotationNode annotation(List<AnnotationNode> annotations, String desc) {
        return annotations == null ? null : annotations.stream().filter(a -> a.desc.equals(desc)).findFirst().orElse(null);
    }

    private static Object value(AnnotationNode annotation, String key) {
        if (annotation != null && annotation.values != null) {
            for (int i = 0; i < annotation.values.size(); i += 2) {
                if (annotation.values.get(i).equals(key)) {
                    return annotation.values.get(i + 1);
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> listValue(AnnotationNode annotation, String key, Class<T> type) {
        Object value = value(annotation, key);
        return value == null ? List.of() : (List<T>) value;
    }

    private JsonObject read(String resource) throws IOException {
        try (Reader reader = Files.newBufferedReader(classes.resolve(resource))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private ClassNode load(String name) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(Files.readAllBytes(classes.resolve(name + ".class"))).accept(node, 0);
        return node;
    }

    private ClassNode loadUnchecked(String name) {
        try {
            return load(name);
        } catch (IOException e) {
            throw new IllegalStateException("mixin target " + name + " not found", e);
        }
    }

    private void write() throws IOException {
        for (ClassNode node : targets.values()) {
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES) {
                @Override
                protected ClassLoader getClassLoader() {
                    return loader;
                }
            };
            node.accept(writer);
            Files.write(classes.resolve(node.name + ".class"), writer.toByteArray());
            System.out.println("[mixin] woven " + node.name.replace('/', '.'));
        }
    }
}
