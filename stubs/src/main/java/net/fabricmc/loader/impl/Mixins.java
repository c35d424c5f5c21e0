// Stand-in for Mixin's runtime: @Inject handlers, read from the mods' mixin configs, called by the stand-in targets.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class Mixins {
    /** Handlers by "target class.method@point". */
    private static final Map<String, List<Method>> HANDLERS = new HashMap<>();

    private Mixins() {
    }

    /** Reads a mixin config (its package and mixins) and keeps the @Inject handlers of each mixin class. */
    static void addConfig(JsonObject config) throws IOException, ReflectiveOperationException {
        for (JsonElement name : config.getAsJsonArray("mixins")) {
            addMixin(config.get("package").getAsString() + "." + name.getAsString());
        }
    }

    private static void addMixin(String className) throws IOException, ReflectiveOperationException {
        // The annotations are read from the class file with ASM.
        ClassNode node = new ClassNode();
        try (InputStream in = Mixins.class.getClassLoader().getResourceAsStream(className.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        AnnotationNode mixin = annotation(node.invisibleAnnotations, node.visibleAnnotations, "Lorg/spongepowered/asm/mixin/Mixin;");
        List<Type> targets = value(mixin, "value");
        Class<?> mixinClass = Class.forName(className);
        for (MethodNode method : node.methods) {
            AnnotationNode inject = annotation(method.invisibleAnnotations, method.visibleAnnotations, "Lorg/spongepowered/asm/mixin/injection/Inject;");
            if (inject == null) {
                continue;
            }
            Method handler = null;
            for (Method candidate : mixinClass.getDeclaredMethods()) {
                if (candidate.getName().equals(method.name) && Type.getMethodDescriptor(candidate).equals(method.desc)) {
                    handler = candidate;
                }
            }
            handler.setAccessible(true);
            List<String> names = value(inject, "method");
            List<AnnotationNode> points = value(inject, "at");
            for (Type target : targets) {
                for (String name : names) {
                    for (AnnotationNode point : points) {
                        String key = target.getClassName() + "." + name.split("\\(")[0] + "@" + value(point, "value");
                        HANDLERS.computeIfAbsent(key, k -> new ArrayList<>()).add(handler);
                    }
                }
            }
        }
    }

    /** @Mixin is kept in the class file only; @Inject is visible at run time too. */
    private static AnnotationNode annotation(List<AnnotationNode> invisible, List<AnnotationNode> visible, String descriptor) {
        for (List<AnnotationNode> annotations : Arrays.asList(invisible, visible)) {
            for (AnnotationNode annotation : annotations == null ? List.<AnnotationNode>of() : annotations) {
                if (annotation.desc.equals(descriptor)) {
                    return annotation;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T value(AnnotationNode annotation, String name) {
        for (int i = 0; i < annotation.values.size(); i += 2) {
            if (annotation.values.get(i).equals(name)) {
                return (T) annotation.values.get(i + 1);
            }
        }
        return null;
    }

    /**
     * Calls the handlers injected at the point of the target method with its arguments and the callback, until one
     * cancels it. An instance handler runs on a new instance of its mixin class. Returns whether it was cancelled.
     */
    public static boolean inject(Class<?> target, String method, String point, CallbackInfo callback, Object... arguments) {
        Object[] handlerArguments = Arrays.copyOf(arguments, arguments.length + 1);
        handlerArguments[arguments.length] = callback;
        for (Method handler : HANDLERS.getOrDefault(target.getName() + "." + method + "@" + point, List.of())) {
            try {
                Object instance = null;
                if (!Modifier.isStatic(handler.getModifiers())) {
                    var constructor = handler.getDeclaringClass().getDeclaredConstructor();
                    constructor.setAccessible(true);
                    instance = constructor.newInstance();
                }
                handler.invoke(instance, handlerArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException runtime ? runtime : new IllegalStateException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (callback.isCancelled()) {
                return true;
            }
        }
        return false;
    }
}
