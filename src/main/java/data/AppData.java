package data;

import app.push.AppConfig;

/** AppConfig under the name the task code uses; its static fields are AppConfig's. */
public abstract class AppData extends AppConfig {
}
