/*
 * Mutable data holder: position, title, subtitle, icon url and timestamp.
 */
package app.core;

public class InstructionText
{
    public int position;

    public String title;

    public String subtitle;

    public String iconUrl;

    public long timestamp;
}
