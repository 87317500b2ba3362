/*
 * Holds one spell's name and description as public, mutable fields.
 */
package app.spell.adapter;

public class SpellEntry {

    public String name;
    public String description;

    public SpellEntry(String spellName, String spellDescription) {
        this.name = spellName;
        this.description = spellDescription;
    }

}
