/*
 * Keeps reusable objects on a stack: obtainPoolItem pops one or, when the stack is empty,
 * allocates a new one through onAllocatePoolItem, and recyclePoolItem pushes it back. Subclasses
 * may hook obtain and recycle, and batchAllocatePoolItems fills the stack ahead of use; all three
 * public calls synchronize on the pool.
 */
package com.landetix.wordpanic2;

import java.util.Stack;

/**
 * Object pool: obtained items come from the available stack, or are allocated when it is empty.
 */
public abstract class TilePool<T> {

	protected final Stack<T> mAvailableItems = new Stack<T>();

	protected abstract T onAllocatePoolItem();

	protected T onHandleAllocatePoolItem() {
		return onAllocatePoolItem();
	}

	protected void onHandleRecycleItem(final T pItem) {
	}

	protected void onHandleObtainItem(final T pItem) {
	}

	public synchronized void batchAllocatePoolItems(final int pCount) {
		for (int i = 0; i < pCount; i++) {
			mAvailableItems.push(onHandleAllocatePoolItem());
		}
	}

	public synchronized T obtainPoolItem() {
		final T item = mAvailableItems.isEmpty() ? onHandleAllocatePoolItem() : mAvailableItems.pop();
		onHandleObtainItem(item);
		return item;
	}

	public synchronized void recyclePoolItem(final T pItem) {
		onHandleRecycleItem(pItem);
		mAvailableItems.push(pItem);
	}
}
