// Stand-in for org.spongepowered.asm.mixin.injection.Inject: plain replacement written from the mod's calls (no registry serves the original).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A handler merged into the target method at the given injection points; the weaver reads it from the class file. */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface Inject {
    /** Target method names (Mojang names, mapped through the refmap), optionally with a descriptor. */
    String[] method() default {};

    At[] at();

    /** Whether the handler may cancel the target through its CallbackInfo. */
    boolean cancellable() default false;

    boolean remap() default true;
}
