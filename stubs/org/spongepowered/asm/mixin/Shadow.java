// Stand-in for org.spongepowered.asm.mixin.Shadow: plain replacement written from the mod's calls (no registry serves the original).
package org.spongepowered.asm.mixin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a mixin member that stands for the target class's own member of the same name and descriptor. */
@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface Shadow {
    boolean remap() default true;
}
