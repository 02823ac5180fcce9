// Stand-in for net.minecraft.CrashReportCategory: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A titled section of a crash report: named details in the order they were added. */
public class CrashReportCategory {
    private final String title;
    private final List<String[]> entries = new ArrayList<>();

    public CrashReportCategory(String title) {
        this.title = title;
    }

    /** setDetail(name, value) */
    public CrashReportCategory m_128159_(String name, Object value) {
        this.entries.add(new String[] {name, String.valueOf(value)});
        return this;
    }

    /** getDetails: appends the section's text */
    public void m_128168_(StringBuilder sb) {
        sb.append("-- ").append(this.title).append(" --\nDetails:");
        for (String[] e : this.entries) {
            sb.append("\n\t").append(e[0]).append(": ").append(e[1]);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        this.m_128168_(sb);
        return sb.toString();
    }
}
