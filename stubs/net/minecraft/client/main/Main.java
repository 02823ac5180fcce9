// Stand-in for net.minecraft.client.main.Main: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.main;

public class Main {
}
