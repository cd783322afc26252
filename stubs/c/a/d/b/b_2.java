// Stand-in for the ad network SDK's info about a shown ad: here only the placement it came from.
package c.a.d.b;

public class b_2 {
    private final String placementId;

    public b_2(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "placementId[" + placementId + "]";
    }
}
