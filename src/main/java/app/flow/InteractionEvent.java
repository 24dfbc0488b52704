package app.flow;

/**
 * One user interaction, as SharedEventBuffer carries it to its collectors.
 */
public final class InteractionEvent {
}
