package y0;

/**
 * Stand-in, under its R8-renamed name, for the base type of the node that DispatchingCallable kind
 * 22 reads.
 */
public class p {
}
