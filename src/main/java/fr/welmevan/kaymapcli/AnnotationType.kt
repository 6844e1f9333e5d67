/*
 * Lists the annotation kinds. Each kind has a drawable icon, the label shown in the picker, the
 * type string written to GeoJSON properties, a size and a colour hex string.
 */
package fr.welmevan.kaymapcli

enum class AnnotationType(
    val iconRes: Int,
    val displayName: String,
    val geoJsonType: String,
    val size: Float,
    val color: String
) {
    Campings(R.drawable.ic_campings, "Campings", "camping",0.06f,"#676766"),
    Clubs(R.drawable.ic_club_kayak, "Clubs", "clubs",0.06f,"#676766"),
    Locations(R.drawable.ic_location, "Locations", "location",0.06f,"#676766"),
    Lavoirs(R.drawable.ic_lavoir, "Lavoirs", "lavoir",0.06f,"#676766"),
    /**
     * The last four kinds use size 0.08 and each has its own colour, while the first four share
     * 0.06 and one colour.
     */
    Mis_a_l_eau(R.drawable.ic_mise_a_l_eau, "Mise à l'eau", "mise_a_l_eau",0.08f,"#9AC43A"),
    Passage_impossible(R.drawable.ic_passage_impossible, "Passage impossible", "passage_impossible",0.08f,"#CC1236"),
    Portage_obligatoire(R.drawable.ic_portage_obligatoire, "Portage obligatoire", "portage_obligatoire",0.08f,"#F49739"),
    Vigilance(R.drawable.ic_vigilance_accrue, "Vigilance", "vigilance_accrue",0.08f,"#DEDD21");

    companion object {
        /**
         * Maps an ordinal back to its constant: ordinal 4 gives Mis_a_l_eau, and any value outside
         * 0..7 throws ArrayIndexOutOfBoundsException.
         */
        fun fromOrdinal(ordinal: Int): AnnotationType {
            val values = AnnotationType.values()
            return values[ordinal]
        }
    }
}
