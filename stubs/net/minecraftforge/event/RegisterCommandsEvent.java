// Stand-in for net.minecraftforge.event.RegisterCommandsEvent: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

/** Posted on the FORGE bus when the server sets up its commands (the stand-in has no command dispatcher). */
public class RegisterCommandsEvent extends Event {
}
