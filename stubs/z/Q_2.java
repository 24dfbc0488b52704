package z;

/** Stand-in for Compose's mutate priority. */
public enum Q_2 {
    Default
}
