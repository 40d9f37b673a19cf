/*
 * Abstract BaseComponent subclass that adds no members of its own.
 */
package regex.wrapper;

import base.BaseComponent;

public abstract class RegexEngineBase extends BaseComponent {
}
