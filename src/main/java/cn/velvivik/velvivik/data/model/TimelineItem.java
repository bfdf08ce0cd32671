/*
 * One timeline entry: the acting user, the look, timestamps, and the advice, which is either set
 * directly or taken from a paginated advice wrapper. getBestAdvice picks between those two
 * sources.
 */
package cn.velvivik.velvivik.data.model;

import android.support.annotation.Nullable;

public class TimelineItem {
    private User actor;
    private AdviceWrapper adviceWrapper;
    private Advice bestAdvice;
    private String createdAt;
    private Look object;
    private String published;
    
    public User getActor() {
        return actor;
    }
    
    /**
     * Uses bestAdvice when it is set; otherwise returns the first node of the wrapped paginated
     * advices, or null when neither source has one. getNodes runs up to three times here, and each
     * run builds a new list.
     */
    @Nullable
    public Advice getBestAdvice() {
        if (bestAdvice != null) {
            return bestAdvice;
        } else if (adviceWrapper != null && adviceWrapper.advicesPaginated != null 
                && adviceWrapper.advicesPaginated.getNodes() != null 
                && !adviceWrapper.advicesPaginated.getNodes().isEmpty()) {
            return adviceWrapper.advicesPaginated.getNodes().get(0);
        } else {
            return null;
        }
    }
    
    public String getCreatedAt() {
        return createdAt;
    }
    
    public Look getObject() {
        return object;
    }
    
    public String getPublished() {
        return published;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TimelineItem that = (TimelineItem) o;

        // Only object and actor take part, and both must be non-null; two items with the same look
        // and actor are equal even when their timestamps differ.
        if (!object.equals(that.object)) return false;
        return actor.equals(that.actor);

    }

    @Override
    public int hashCode() {
        int result = object.hashCode();
        result = 31 * result + actor.hashCode();
        return result;
    }

    public void setActor(User actor) {
        this.actor = actor;
    }
    
    public void setBestAdvice(Advice bestAdvice) {
        this.bestAdvice = bestAdvice;
    }
    
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    
    public void setObject(Look object) {
        this.object = object;
    }
    
    public void setPublished(String published) {
        this.published = published;
    }
    
    /**
     * Holds just the paginated advices; getBestAdvice is the only method in this class that reads
     * it.
     */
    private static class AdviceWrapper {
        PaginatedWrapper<Advice> advicesPaginated;
    }
}
