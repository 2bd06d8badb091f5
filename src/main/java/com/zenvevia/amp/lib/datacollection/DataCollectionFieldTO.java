package com.zenvevia.amp.lib.datacollection;

/**
 * One field of a data collection form, read with Gson from the "formfields" JSON. A field is
 * identified by its name, so a field parsed again equals the earlier copy.
 */
public class DataCollectionFieldTO {

    private String type;
    private boolean required;
    private String name;
    private String label;
    /** For list and switch fields: the choices, comma separated ("a,b"). */
    private String values;

    public DataCollectionFieldTO(String type, boolean required, String name, String label, String values) {
        this.type = type;
        this.required = required;
        this.name = name;
        this.label = label;
        this.values = values;
    }

    public String getType() {
        return type;
    }

    public boolean isRequired() {
        return required;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getValues() {
        return values;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DataCollectionFieldTO)) return false;
        String otherName = ((DataCollectionFieldTO) o).name;
        return name == null ? otherName == null : name.equals(otherName);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
