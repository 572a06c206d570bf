/*
 * Holds one offer as five strings (sale, description, website, date and image link) with a getter
 * and setter for each; OfferAdapter reads these getters to fill its cards and the extras it sends
 * to Details.
 */
package com.example.outletsonsale;

public class Offer {
    private String Sale;
    private String Description;
    private String Website;
    private String Date;
    private String ImageLink;

    /**
     * Leaves every field null until the setters run.
     */
    public Offer(){}

    /**
     * All five parameters are Strings, so swapped arguments still compile; keep the order sale,
     * description, website, date, imageLink.
     */
    public Offer(String sale, String description, String website, String date, String imageLink) {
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
