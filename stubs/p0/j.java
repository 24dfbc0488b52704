package p0;

/**
 * Stand-in, under its R8-renamed name, for the argument that SnippetMapFunction variant 1 hands to
 * its wrapped function.
 */
public class j {
}
