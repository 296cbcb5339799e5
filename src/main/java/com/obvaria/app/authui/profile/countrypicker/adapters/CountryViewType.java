/*
 * The two row kinds in the country picker list.
 */
package com.obvaria.app.authui.profile.countrypicker.adapters;

public enum CountryViewType {
  GROUP,
  COUNTRY
}
