package f4;

/**
 * Stand-in, under its R8-renamed name, for the marker value that DispatchingCallable kind 0 reports
 * as null.
 */
public class i_2 {
}
