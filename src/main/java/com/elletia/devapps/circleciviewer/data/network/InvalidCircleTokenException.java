package com.elletia.devapps.circleciviewer.data.network;

/**
 * Thrown when the network service states that the current CircleCI token is invalid
 */
public class InvalidCircleTokenException extends RuntimeException { }
