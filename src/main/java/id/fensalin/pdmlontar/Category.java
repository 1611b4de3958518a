/*
 * Pairs a name with a list of Unit objects; CategoryAdapter reads both to fill a title and a
 * nested grid.
 */
package id.fensalin.pdmlontar;

import java.io.Serializable;
import java.util.ArrayList;

public class Category implements Serializable {
    private String name;
    private ArrayList<Unit> units;

    @Override
    public String toString() {
        return "Category{" +
                "name='" + name + '\'' +
                ", units=" + units +
                '}';
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnits(ArrayList<Unit> units) {
        this.units = units;
    }

    public String getName() {
        return this.name;
    }

    public ArrayList<Unit> getUnits() {
        return units;
    }

    /**
     * Stores the list reference itself, so later changes to that list show through getUnits.
     */
    public Category(String name, ArrayList<Unit> units) {
        this.name = name;
        this.units = units;
    }

    /**
     * Leaves both name and units null.
     */
    public Category(ArrayList<Unit> unit) {
    }
}
