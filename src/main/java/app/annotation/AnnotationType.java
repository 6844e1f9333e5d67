/*
 * Lists the annotation categories a user can place. Each has an icon resource, a label shown in
 * the grid, the type string written into GeoJSON properties, a size factor and a hex colour.
 */
package app.annotation;

import fr.welmevan.kaymapcli.R;

public enum AnnotationType {
    /**
     * Saved features use geoJsonType, not the constant name (Vigilance is written as
     * vigilance_accrue), so renaming a constant does not change what is written.
     */
    Campings(R.drawable.ic_campings, "Campings", "camping", 0.06F, "#676766"),
    Clubs(R.drawable.ic_club_kayak, "Clubs", "clubs", 0.06F, "#676766"),
    Locations(R.drawable.ic_location, "Locations", "location", 0.06F, "#676766"),
    Lavoirs(R.drawable.ic_lavoir, "Lavoirs", "lavoir", 0.06F, "#676766"),
    Mis_a_l_eau(R.drawable.ic_mise_a_l_eau, "Mise à l'eau", "mise_a_l_eau", 0.08F, "#9AC43A"),
    Passage_impossible(R.drawable.ic_passage_impossible, "Passage impossible", "passage_impossible", 0.08F, "#CC1236"),
    Portage_obligatoire(R.drawable.ic_portage_obligatoire, "Portage obligatoire", "portage_obligatoire", 0.08F, "#F49739"),
    Vigilance(R.drawable.ic_vigilance_accrue, "Vigilance", "vigilance_accrue", 0.08F, "#DEDD21");

    public static final Companion Companion = new Companion();

    /** The enum's companion; it holds nothing in this version. */
    public static final class Companion {}

    private final int iconRes;
    private final String displayName;
    private final String geoJsonType;
    private final float size;
    private final String color;

    AnnotationType(int iconRes, String displayName, String geoJsonType, float size, String color) {
        this.iconRes = iconRes;
        this.displayName = displayName;
        this.geoJsonType = geoJsonType;
        this.size = size;
        this.color = color;
    }

    public final String getColor() {
        return color;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final String getGeoJsonType() {
        return geoJsonType;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final float getSize() {
        return size;
    }
}
