/*
 * Abstract base for touch-handling decorators that stores the wrapped IDecorator and the layout's
 * CoContext for subclasses.
 */
package com.common.processor;

import com.common.CommonRefreshLayout;

/**
 * 装饰者
 */
public abstract class Decorator implements IDecorator {
    protected IDecorator decorator;
    protected CommonRefreshLayout.CoContext cp;

    public Decorator(CommonRefreshLayout.CoContext cp, IDecorator decorator) {
        this.cp = cp;
        this.decorator = decorator;
    }
}
