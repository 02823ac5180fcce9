// Stand-in for net.minecraftforge.api.distmarker.OnlyIn: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a type or member present only on one physical side. */
@Retention(RetentionPolicy.RUNTIME)
public @interface OnlyIn {
    Dist value();
}
