package com.norvira.clash.lightricks.module;

/**
 * One article of the guide: its title, its text (HTML) and the address of its icon.
 */
public class Item {
    private String title;
    private String text;
    private String icon;

    /**
     * Values are kept as given, with no null or empty checks.
     */
    public Item(String title, String text, String icon) {
        this.title = title;
        this.text = text;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }
}
