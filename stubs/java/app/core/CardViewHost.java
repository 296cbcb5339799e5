// Stand-in for the support library's CardViewDelegate as the tree names it (the served cardview-v7 one is package-private): only the type is used.
package app.core;

interface CardViewHost {
}
