package com.selnolio.zanzan.ui.view;

/**
 * Has no fields or methods. Instances differ only by identity.
 */
class EmptyMarker {
}
