package e.g.b.a.a.e;

/** Stand-in for the ad SDK's initialisation status; it holds nothing. */
public class b_2 {
}
