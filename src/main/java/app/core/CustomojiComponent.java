package app.core;

/**
 * The custom emoji component, built on the shared base component (see DaggerCustomojiComponent).
 */
public interface CustomojiComponent {
}
