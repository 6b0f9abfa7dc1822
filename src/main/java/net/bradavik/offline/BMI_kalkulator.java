package net.bradavik.offline;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named by the home screen's fifth grid case, which no grid cell reaches.
 */
public class BMI_kalkulator extends AppCompatActivity {
}
