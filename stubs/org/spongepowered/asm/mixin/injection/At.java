// Stand-in for org.spongepowered.asm.mixin.injection.At: plain replacement written from the mod's calls (no registry serves the original).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** An injection point: "HEAD", "RETURN", or "INVOKE" with the invoked member's target descriptor. */
@Target({})
@Retention(RetentionPolicy.CLASS)
public @interface At {
    String value();

    /** For INVOKE: the invoked member, as Lowner;name(args)ret. */
    String target() default "";

    /** Which matching instruction (0 based); -1 means every match. */
    int ordinal() default -1;

    boolean remap() default true;
}
