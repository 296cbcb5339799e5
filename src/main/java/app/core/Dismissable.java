package app.core;

public interface Dismissable
{
    boolean isDismissed();
}
