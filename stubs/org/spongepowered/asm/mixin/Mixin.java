// Stand-in for org.spongepowered.asm.mixin.Mixin: plain replacement written from the mod's calls (no registry serves the original).
package org.spongepowered.asm.mixin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a mixin class; the build's weaver reads it (CLASS retention, as Mixin uses) from the class file. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Mixin {
    /** The target classes. */
    Class<?>[] value() default {};

    /** Target classes named by string, for classes that cannot be referenced. */
    String[] targets() default {};

    int priority() default 1000;

    boolean remap() default true;
}
