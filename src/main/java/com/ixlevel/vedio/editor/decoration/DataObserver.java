/*
 * Empty package-private RecyclerView.AdapterDataObserver subclass, which the section gap
 * decoration extends anonymously.
 */
package com.ixlevel.vedio.editor.decoration;

import androidx.recyclerview.widget.RecyclerView;

class DataObserver extends RecyclerView.AdapterDataObserver {
}
