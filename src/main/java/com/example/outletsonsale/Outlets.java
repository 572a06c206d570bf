/*
 * Holds one outlet listing as five strings with a getter and setter for each; MainActivity reads
 * these from the database, and MyAdapter and FoodAdapter show them on cards.
 */
package com.example.outletsonsale;

public class Outlets {
    private String Sale;
    private String Description;
    private String Website;
    private String Date;
    private String ImageLink;

    /**
     * getValue(Outlets.class) in MainActivity needs this public no-argument constructor to build
     * each item.
     */
    public Outlets(){}

    /**
     * All parameters are Strings, so keep the order sale, description, website, date, imageLink.
     */
    public Outlets(String sale, String description, String website, String date, String imageLink) {
        Sale = sale;
        Description = description;
        Website = website;
        Date = date;
        ImageLink = imageLink;
    }

    public String getSale() {
        return Sale;
    }

    public void setSale(String sale) {
        Sale = sale;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String website) {
        Website = website;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getImageLink() {
        return ImageLink;
    }

    public void setImageLink(String imageLink) {
        ImageLink = imageLink;
    }
}
