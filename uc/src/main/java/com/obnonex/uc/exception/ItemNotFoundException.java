package com.obnonex.uc.exception;

import org.springframework.http.HttpStatus;

/**
 * Exception for an item that cannot be found.
 */
public class ItemNotFoundException extends UcException {

    private static final long serialVersionUID = -7869562459084478087L;
    /**
     * Kept separately from the message so the handler can use the bare id as the problem instance.
     */
    private final String id;

    
    /**
     * Constructor.
     * 
     * @param id id of item that is not found
     */
    public ItemNotFoundException(final String id) {
        // A null id gives the message "Item not found: null".
        super("Item not found: " + id);
        this.id = id;
    }

    @Override
    public String getTitle() {
        return "Not Found";
    }
    
    @Override
    public String getType() {
        return "/problems/not-found";
    }
    
    @Override
    public String getDetail() {
        return this.getMessage();
    }

    @Override
    public HttpStatus getStatus() {
        return HttpStatus.NOT_FOUND;
    }
    
    public String getId() {
        return this.id;
    }

}
