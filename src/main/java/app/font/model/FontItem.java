/*
 * FontItem adds no members and inherits everything from FontItemBase.
 */
package app.font.model;

import app.base.FontItemBase;

public class FontItem extends FontItemBase {
}
