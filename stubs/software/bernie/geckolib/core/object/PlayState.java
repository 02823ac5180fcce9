// Stand-in for software.bernie.geckolib.core.object.PlayState: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.core.object;

/** What an animation handler answers: keep the controller playing, or stop it. */
public enum PlayState {
    CONTINUE,
    STOP
}
