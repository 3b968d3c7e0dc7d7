// Replacement for the LitePal ORM's model base (not served); no model is stored through it.
package org.litepal.crud;

public class LitePalSupport {
}
