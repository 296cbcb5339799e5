/*
 * Pairs each heart state, liked or not, with a JSON file name returned by getFileName.
 */
package com.obvaria.food.common;

public enum Heart {
  LIKED("food_heart_like.json"),
  UN_LIKED("food_heart_unlike.json");
  
  private final String fileName;

  private Heart(String fileName) {
    this.fileName = fileName;
  }

  public final String getFileName() {
    return this.fileName;
  }
}
