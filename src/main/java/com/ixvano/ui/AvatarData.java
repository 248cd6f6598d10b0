/*
 * Declares no members of its own; it only extends MediaResource.
 */
package com.ixvano.ui;

public interface AvatarData extends MediaResource {
}
