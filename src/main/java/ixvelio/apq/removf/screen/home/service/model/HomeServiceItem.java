/*
 * An immutable value for one Home service card with value equality: equals, hashCode and toString
 * all go over service, title and badge. Two items built from equal strings therefore compare equal
 * and hash alike.
 */
package ixvelio.apq.removf.screen.home.service.model;

import java.util.Objects;

/** A service card on Home: the service id, its title and an optional badge (blank for none). */
public final class HomeServiceItem {
    public final String service;
    public final String title;
    public final String badge;

    public HomeServiceItem(String service, String title, String badge) {
        this.service = service;
        this.title = title;
        this.badge = badge;
    }

    public String getService() {
        return service;
    }

    public String getTitle() {
        return title;
    }

    public String getBadge() {
        return badge;
    }

    @Override
    public boolean equals(Object o) {
        // This check is also false for null, and because the class is final no subclass can make
        // the comparison one-sided.
        if (!(o instanceof HomeServiceItem)) {
            return false;
        }
        HomeServiceItem other = (HomeServiceItem) o;
        // service is dereferenced directly, so it must not be null here; title and badge may be
        // null.
        return service.equals(other.service) && Objects.equals(title, other.title) && Objects.equals(badge, other.badge);
    }

    @Override
    public int hashCode() {
        return Objects.hash(service, title, badge);
    }

    @Override
    public String toString() {
        return "HomeServiceItem(service=" + service + ", title=" + title + ", badge=" + badge + ")";
    }
}
