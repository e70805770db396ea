package u1;

/** Stand-in for the UMP SDK's form configuration, which a consent info update delivers. */
public final class n_2 {
}
